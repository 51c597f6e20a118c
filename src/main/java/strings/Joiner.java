package strings;

public final class Joiner {
    private Joiner() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
