/*
 * Creates small in-memory Quartz schedulers and checks QuartzSchedulerWrapper's job queries. These
 * cover listing all jobs, filtering a group by a name fragment, fetching one job's data map by
 * name with or without a group, and getting null for an unknown job or group. It also checks that
 * a SchedulerException from a shut-down scheduler comes back as the cause of a ManuSysException.
 */
package com.midedor.core.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.midedor.core.ManuSysException;

import java.util.Properties;

import org.junit.Test;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.jobs.NoOpJob;

public class QuartzSchedulerWrapperTest {

    /**
     * Each test uses its own instance name because StdSchedulerFactory reuses an existing
     * scheduler of the same name. One thread and RAMJobStore keep everything in memory.
     */
    private static Scheduler scheduler(String name) throws SchedulerException {
        Properties p = new Properties();
        p.setProperty("org.quartz.scheduler.instanceName", name);
        p.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
        p.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
        p.setProperty("org.quartz.threadPool.threadCount", "1");
        p.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
        return new StdSchedulerFactory(p).getScheduler();
    }

    private static void addJob(Scheduler scheduler, String name, String group, String value) throws SchedulerException {
        JobDetail detail = new JobDetail(name, group, NoOpJob.class);
        // The job must be durable because it has no trigger, and addJob refuses a non-durable job
        // without one. The false flag makes a duplicate name fail instead of replacing the job.
        detail.setDurability(true);
        detail.getJobDataMap().put("value", value);
        scheduler.addJob(detail, false);
    }

    @Test
    public void inspectsTheJobs() throws SchedulerException {
        QuartzSchedulerWrapper wrapper = new QuartzSchedulerWrapper();
        wrapper.setScheduler(scheduler("inspect"));
        // A null group puts the job in Quartz's default group.
        addJob(wrapper.getScheduler(), "plain", null, "p");
        addJob(wrapper.getScheduler(), "reportDaily", "reports", "d");
        addJob(wrapper.getScheduler(), "reportWeekly", "reports", "w");
        addJob(wrapper.getScheduler(), "cleanup", "reports", "c");

        assertEquals(4, wrapper.getAllJobs(true).size());
        // Of the three jobs in reports, reportDaily and reportWeekly match "report" and cleanup
        // does not.
        assertEquals(2, wrapper.getJobs("reports", "report").size());
        // With no group given, the lookup still finds the job stored in the default group.
        assertEquals("p", wrapper.getJobById("plain").get("value"));
        assertEquals("c", wrapper.getJobById("cleanup", "reports").get("value"));
        // "reportW" matches only reportWeekly, so the one map returned holds "w".
        assertEquals("w", wrapper.getJobInfo("reports", "reportW").get(0).get("value"));
        // The group alone returns the maps of all three of its jobs.
        assertEquals(3, wrapper.getJobInfo("reports").size());

        assertNull(wrapper.getJobById("unknown"));
        assertNull(wrapper.getJobInfo("noSuchGroup"));
        wrapper.getScheduler().shutdown();
    }

    @Test
    public void schedulerFailureBecomesManuSysException() throws SchedulerException {
        QuartzSchedulerWrapper wrapper = new QuartzSchedulerWrapper();
        wrapper.setScheduler(scheduler("failing"));
        // Shutting down before the query makes the wrapper's scheduler call throw.
        wrapper.getScheduler().shutdown();
        try {
            wrapper.getAllJobs(false);
            throw new AssertionError("a shut down scheduler must fail");
        } catch (ManuSysException e) {
            assertTrue(e.getCause() instanceof SchedulerException);
        }
    }
}
