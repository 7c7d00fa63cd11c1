package com.pelvavio.vring.model.history;

import com.pelvavio.vring.contract.history.HistoryContract;

import java.util.List;

public class HistoryModel implements HistoryContract.Model {

    /**
     * 查询历史纪录的数据
     */
    @Override
    public List<HistoryInfo> queryData(){
        return HistoryDataBase.queryAllData();
    }

    /**
     * 向数据库中插入数据
     *
     * @param datas
     */
    @Override
    public void insertData(List<HistoryInfo> datas,boolean replaceAll) {
        // The delete is synchronous and finishes before the async saves below are queued, so it
        // cannot wipe the new rows. When replaceAll is false, rows are added on top of the old ones
        // and may repeat.
        if (replaceAll){
            //全删
            HistoryDataBase.deleteAllData();
        }
        //添加数据
        for (HistoryInfo data : datas) {
            HistoryDataBase base = new HistoryDataBase(data.getMultimediaId(),data.getMultimediaTitle(),data.getMultimediaPath(),data.getPicturePath());
            base.saveAsync();
        }
    }
}
