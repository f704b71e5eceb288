package shizi.mzhda.biji.util;

/**
 * Posted on the EventBus when a diet record is deleted, so the diet tab recalculates its totals.
 */
public class RecordChangeEvent {
}
