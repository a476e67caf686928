// Stand-in for the session recorder SDK's data-centre regions.
package app.region

enum class Region { EU, US }
