// Stand-in for MoEngage in-app's result channel type.
package policy

class ChannelResultType
