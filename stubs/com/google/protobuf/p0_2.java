// Stand-in for Firestore (not served; its server cannot be had): a query snapshot's iterator, giving
// each document (C3.l_2) of x as a document snapshot (x3.m_2).
package com.google.protobuf;

import java.util.Iterator;

public final class p0_2 implements Iterator {
    public final Z1.t_2 x;

    public p0_2(Z1.t_2 x) {
        this.x = x;
    }

    @Override
    public boolean hasNext() {
        return x.x.hasNext();
    }

    @Override
    public Object next() {
        return new x3.m_2((C3.l_2) x.x.next());
    }
}
