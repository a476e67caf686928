package app.mapper

/** Mapper the data source is handed for performance (UserDataSourceImpl maps it in place). */
class UserInfoMapper
