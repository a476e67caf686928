// Stand-in for MoEngage's retry strategy: how many tries a sync gets.
package app.pelrotro.task

class RetryStrategy(val retries: Int)
