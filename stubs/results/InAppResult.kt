// Stand-in for MoEngage in-app's result of a test-campaign fetch.
package results

class InAppResult
