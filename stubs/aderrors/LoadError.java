// Stand-in for the Google Mobile Ads SDK (not served): the error a failed ad load reports.
package aderrors;

public final class LoadError {
}
