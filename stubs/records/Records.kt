// Stand-ins for MoEngage's local-store record types, as the SDK's LocalDataStore interface names them.
package records

interface BatchRecord
interface EventRecord
interface KeyedRecord
interface NamedRecord
interface RecordKind
interface RequestContext
interface StoreState
