// Stand-in for a piece of Cloud Firestore's local store that no job reaches: holds values only.
package store;

public class DataMigration {
    public Object persistence;
}
