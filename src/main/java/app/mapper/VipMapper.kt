package app.mapper

/** Mapper the data source is handed for the leader board (VipDataSourceImpl maps it in place). */
class VipMapper
