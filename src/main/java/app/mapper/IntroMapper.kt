package app.mapper

/** Mapper the data source is handed for the invite reply (ReferDataSourceImpl maps it in place). */
class IntroMapper
