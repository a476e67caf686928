// Stand-in for MoEngage RTT's mapping helper around its row mapper.
package mapper

class MappingHelper(val mapper: EntityMapper)
