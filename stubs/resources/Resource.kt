// Stand-in for the resource type one of app.bridge's merged lambdas is built with.
package resources

interface Resource
