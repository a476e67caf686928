// Stand-in for MoEngage core's SQL filter: the clause and its arguments.
package query

class WhereClause(val whereClause: String, val whereArgs: Array<String>)
