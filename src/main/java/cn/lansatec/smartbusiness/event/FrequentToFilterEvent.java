package cn.lansatec.smartbusiness.event;

/**
 * Posted once a frequent visitor has been moved to the filter list.
 */
public class FrequentToFilterEvent {
}
