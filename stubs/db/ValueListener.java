// Stand-in for the Realtime Database (not served; its server cannot be had): a value listener: the data at the path,
// or the error that stopped the read.
package db;

public interface ValueListener {
    void onDataChange(a3.a_2 snapshot);

    void onCancelled(Exception error);
}
