/*
 * An immutable account pair whose text form is the account switch file's entry.
 */
package sync;

/**
 * A signed-in account as "idNo/uid", the form of the account switch file.
 */
public final class SyncInfo {
    public final String uid;
    public final int idNo;

    public SyncInfo(String uid, int idNo) {
        this.uid = uid;
        this.idNo = idNo;
    }

    @Override
    public String toString() {
        // For example, idNo 7 and uid "abc" give "7/abc".
        return idNo + "/" + uid;
    }
}
