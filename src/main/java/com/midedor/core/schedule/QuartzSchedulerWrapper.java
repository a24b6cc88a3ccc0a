/*
 * Wraps an injected Quartz Scheduler to list jobs and read their JobDataMaps. Jobs can be listed
 * across all groups, within a group, or within a group filtered by a name prefix. setScheduler
 * must be called before any query. Every SchedulerException is rethrown as ManuSysException with
 * the original as its cause. The list methods differ on empty input: getAllJobs and getJobs return
 * an empty list, while the getJobInfo versions return null when the group has no jobs.
 */
package com.midedor.core.schedule;

import com.midedor.core.Debug;
import com.midedor.core.ManuSysException;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;

/**
 * 对Quartz调度器实例的包装
 */
public class QuartzSchedulerWrapper {
    /**
     * Set from outside through setScheduler; every query goes through it.
     */
    private Scheduler scheduler;

    public void setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * 从调度器中加载所有的Job
     * @param debug boolean
     * @throws ManuSysException
     * @return List
     */
    public List<JobDetail> getAllJobs(boolean debug) throws ManuSysException {
        //返回
        List<JobDetail> jobs = new LinkedList<JobDetail>();

        // Groups are walked in the order the scheduler lists them, and within each group the job
        // names are walked the same way. When debug is true, each job is logged as "group-name".
        try {
            //获取所有groups
            String[] jobGroups = scheduler.getJobGroupNames();
            //遍历所有Groups
            if (jobGroups != null && jobGroups.length > 0) {
                for (String groupName : jobGroups) {
                    //获取所有jobs
                    String[] jobNames = scheduler.getJobNames(groupName);
                    if (jobNames != null && jobNames.length > 0) {
                        for (String jobName : jobNames) {
                            //得到jobdetail
                            JobDetail detail = scheduler.getJobDetail(jobName, groupName);
                            jobs.add(detail);
                            if (debug) {
                                Debug.debug(groupName + "-" + jobName);
                            }
                        }
                    }
                }
            }
            return jobs;
        } catch (SchedulerException e) {
            // The original SchedulerException is kept as the cause of the new exception.
            throw new ManuSysException("System Schedule Module Crashed!", e);
        }
    }

    /**
     * 返回指定Group中前缀为prefix的job
     * @param group
     * @param prefix
     * @throws ManuSysException
     * @return List
     */
    public List<JobDetail> getJobs(String group, String prefix) throws ManuSysException { //返回
        // An empty list, not null, is returned when no name matches.
        List<JobDetail> jobs = new LinkedList<JobDetail>();

        try {
            //获取所有jobs
            String[] jobNames = scheduler.getJobNames(group);
            if (jobNames != null && jobNames.length > 0) {
                for (String jobName : jobNames) {
                    // The match is case-sensitive. An empty prefix matches every job, and a null
                    // prefix throws NullPointerException from startsWith.
                    if (jobName.startsWith(prefix)) {
                        JobDetail detail = scheduler.getJobDetail(jobName, group);
                        jobs.add(detail);
                    }
                }

            }
            return jobs;
        } catch (SchedulerException e) {
            throw new ManuSysException("System Schedule Module Crashed!", e);
        }
    }

    /**
     * 返回一个job的所有参数
     * @param jobName
     * @throws ManuSysException
     * @return Map
     */
    public Map getJobById(String jobName) throws ManuSysException {
        // Passes a null group and leaves the group choice to the scheduler.
        return getJobById(jobName, null);
    }

    public Map getJobById(String jobName, String group) throws ManuSysException {
        try {
            //得到jobdetail
            JobDetail detail = scheduler.getJobDetail(jobName, group);
            // Returns null when no job has that name in that group.
            if (detail == null) {
                return null;
            }
            return detail.getJobDataMap();
        } catch (SchedulerException e) {
            throw new ManuSysException("System Schedule Module Crashed!", e);
        }
    }

    /**
     * 返回指定Group中前缀为prefix的job及其对应参数
     * @param group
     * @param prefix
     * @throws ManuSysException
     * @return List
     */
    public List<Map> getJobInfo(String group, String prefix) throws ManuSysException { //返回
        List<Map> jobs = null;

        try {
            //获取所有jobs
            String[] jobNames = scheduler.getJobNames(group);
            if (jobNames != null && jobNames.length > 0) {
                // The list is created only when the group has jobs. It is empty if names exist but
                // none match the prefix, and null if the group has no jobs at all.
                jobs = new LinkedList<Map>();
                for (String jobName : jobNames) {
                    if (jobName.startsWith(prefix)) {
                        JobDetail detail = scheduler.getJobDetail(jobName, group);
                        // Each element is the job's JobDataMap, not its JobDetail, so job names
                        // are not included in the result.
                        jobs.add(detail.getJobDataMap());
                    }
                }
            }
            return jobs;
        } catch (SchedulerException e) {
            throw new ManuSysException("System Schedule Module Crashed!", e);
        }
    }

    /**
     * 返回指定Group中的job及其对应参数
     * @param group
     * @throws ManuSysException
     * @return List
     */
    public List<Map> getJobInfo(String group) throws ManuSysException { //返回
        List<Map> jobs = null;

        try {
            //获取所有jobs
            String[] jobNames = scheduler.getJobNames(group);
            if (jobNames != null && jobNames.length > 0) {
                // Same null-versus-list rule as the prefix version, except that every job in the
                // group is included.
                jobs = new LinkedList<Map>();
                for (String jobName : jobNames) {
                    JobDetail detail = scheduler.getJobDetail(jobName, group);
                    jobs.add(detail.getJobDataMap());
                }
            }
            return jobs;
        } catch (SchedulerException e) {
            throw new ManuSysException("System Schedule Module Crashed!", e);
        }
    }

}
