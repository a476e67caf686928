// Stand-in for the item type SearchViewModel holds.
package items

interface Item
