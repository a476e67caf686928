// Stand-in for MoEngage core's query description: columns, filter and order.
package query

class QueryParams(val projection: Array<String>, val selection: WhereClause?, val orderBy: String? = null)
