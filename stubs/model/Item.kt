// Stand-in for the session recorder SDK's listener-set item type.
package model

interface Item
