package app.interactors

import app.datasource.ShareDataSource

/**
 * Wraps one ShareDataSource; the class adds no behaviour of its own.
 */
class ApiHolder(val api : ShareDataSource)
{

}
