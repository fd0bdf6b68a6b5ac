/*
 * Holds a consent state plus two counters. fromOptions checks complete, partial and cleared in
 * that order, and the first true flag gives state 3, 2 or 0 with zero counters. Otherwise the
 * state is 1 and the options' counts are carried over. isFinal reports state 3.
 */
package app.ads.remote;

public final class ConsentStatus {
    public int state = 0;
    public int allowance = 0;
    public int count = 0;

    public static ConsentStatus fromOptions(ConsentOptions options) {
        if (options.complete) {
            return new ConsentStatus(3, 0, 0, 3);
        } else if (options.partial) {
            return new ConsentStatus(2, 0, 0, 3);
        } else if (options.cleared) {
            return new ConsentStatus(0, 0, 0, 3);
        } else {
            // Order 3 is passed, so count and allowance land in their matching fields rather than
            // swapped.
            return new ConsentStatus(1, options.count, options.allowance, 3);
        }
    }

    // Order 4 stores the last two values swapped
    public ConsentStatus(int state, int count, int allowance, int order) {
        if (order != 4) {
            this.state = state;
            this.count = count;
            this.allowance = allowance;
            return;
        }
        this.state = state;
        this.allowance = count;
        this.count = allowance;
    }

    public ConsentStatus() {
        // Default constructor
    }

    public ConsentStatus(int ignored) {
    }

    public final boolean isFinal() {
        return this.state == 3;
    }
}
