package async.core

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * A service's own job: the parent of the coroutines a service starts, cancelled when it stops.
 */
class JobHandle(job: CompletableJob = Job()) : CompletableJob by job
