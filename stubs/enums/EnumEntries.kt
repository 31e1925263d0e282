// Stand-in for Kotlin's EnumEntries interface, named by EnumEntriesList, that no job reaches.
package enums

interface EnumEntries<E : Enum<E>> : List<E>
