// Stand-in for OkHttp's TaskRunner.RealBackend: the thread pool that task runners run on.
package f1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class A_2 {
    public final ExecutorService e;

    public A_2(ThreadFactory threadFactory) {
        e = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);
    }
}
