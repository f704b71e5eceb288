/*
 * Callback through which one RecordModel is passed when it is selected.
 */
package shizi.mzhda.biji.util;

import shizi.mzhda.biji.entity.RecordModel;

public interface RecordCallback {
    void onRecordSelected(RecordModel record);
}
