// Stand-in for MoEngage in-app's remote side with its retry policy: calls nothing.
package policy

class RetryPolicy(val resultType: ChannelResultType)
