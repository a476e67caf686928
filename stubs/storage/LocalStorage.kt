// MoEngage in-app's local storage under the name its log sync uses.
package storage

typealias LocalStorage = prefs.LocalStorage
