// MoEngage core's controller under the name its attribute tasks use.
package repository

typealias InAppController = controller.InAppController
