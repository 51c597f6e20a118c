package a4;

/** A ranking handed in by the caller: a lower rank sorts first. */
public interface j0_2 {
    int e(Object item);
}
