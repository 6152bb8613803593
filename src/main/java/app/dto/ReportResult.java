/*
 * Immutable flag record whose no-argument constructor always sets isReport to true, so equality,
 * hash and text never vary between instances.
 */
package app.dto;

public final class ReportResult {
    public final boolean isReport;

    public ReportResult() {
        this.isReport = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReportResult)) {
            return false;
        }
        final ReportResult other = (ReportResult)o;
        if (this.isReport != other.isReport) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Always 1 in practice, since no constructor stores false.
        return this.isReport ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ReportResult(isReport=" + this.isReport + ')';
    }
}
