package coroutines;

import kotlinx.coroutines.Job;

/** Stand-in for kotlinx's JobImpl: a job with an optional parent. */
public final class JobImpl extends kotlinx.coroutines.JobImpl {
    public JobImpl(Job parent) {
        super(parent);
    }
}
