// Stand-in for the model type ProfileViewModel holds.
package models

interface Model
