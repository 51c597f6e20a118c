package ranking;

/** A ranking handed in by the caller: a lower rank sorts first. */
public interface Ranking {
    int rank(Object item);
}
