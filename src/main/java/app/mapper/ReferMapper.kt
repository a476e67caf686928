package app.mapper

/** Mapper the data source is handed for referrals (ReferDataSourceImpl maps them in place). */
class ReferMapper
