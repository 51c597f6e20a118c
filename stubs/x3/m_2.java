// Stand-in for Firestore (not served; its server cannot be had): a document snapshot.
package x3;

public final class m_2 {
    public final C3.l_2 document;

    public m_2(C3.l_2 document) {
        this.document = document;
    }

    /** The field as a String, or null when the document has no such field. */
    public String a(String field) {
        V3.k0_2 value = document.e.e(new C3.k_2(field));
        return value == null ? null : (String) value.value;
    }
}
