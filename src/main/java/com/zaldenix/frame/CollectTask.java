/*
 * Runs one item's data collection on its own thread, using the shared ItemCollectPanel: its button
 * and status label show progress, its loginSession performs each fetch and its database receives
 * the results. run clears the item's stored rows, calls collectAll, then resets the labels and
 * refreshes the table whether or not collection finished. collectAll fetches base info, three
 * trend variants, daily visitor data and paged daily keyword data, pausing between requests. It
 * writes to the database only after all of these have run, and any failed fetch other than a
 * visitor fetch shows the session's error message and returns before saving.
 */
package com.zaldenix.frame;

import com.bygf.swing.dialog.DialogUtils;
import com.zalvemex.bean.FangKeFenXiBean;
import com.zalvemex.bean.ItemBaseInfoBean;
import com.zalvemex.bean.QuShiFenXiBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class CollectTask extends Thread
{
    private ItemCollectPanel panel;
    private String itemCode;
    private Date startDate;
    private Date endDate;
    /**
     * Used only to show the current day in status text; each task has its own instance.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CollectTask(ItemCollectPanel panel, Date startDate, Date endDate, String itemCode)
    {
        super();
        this.panel = panel;
        this.startDate = startDate;
        this.endDate = endDate;
        this.itemCode = itemCode;
    }

    @Override
    public void run()
    {
        panel.collectButton.setText("正在采集");
        // Clears the item's stored rows before collectAll runs; new rows are written only by the
        // saves at its end.
        panel.database.deleteByItemId(itemCode);

        collectAll();

        // Reached whether collectAll finished or returned early, so the button text and label are
        // reset and the table shows what the database now holds.
        panel.statusLabel.setText("就绪");
        panel.collectButton.setText("开始采集");
        panel.refreshTable();
    }

    private void collectAll()
    {
        panel.statusLabel.setText("正在采集基础信息...");
        // A null result means the session failed; getErrorMessage supplies the text shown, and
        // nothing is saved.
        ItemBaseInfoBean baseInfo = panel.loginSession.fetchItemInfo(itemCode);

        if (baseInfo == null){
            DialogUtils.ShowInformation(panel.loginSession.getErrorMessage());
            return;
        }

        baseInfo.setDateStart(startDate);
        baseInfo.setDateEnd(endDate);

        panel.statusLabel.setText("正在采集趋势分析信息-全部终端...");
        // The last argument selects the terminal: 0 goes with the all-terminals status text, 1
        // with PC and 2 with wireless, matching the visitor and keyword fetches below.
        QuShiFenXiBean qushiall = panel.loginSession.fetchTrend(startDate, endDate, itemCode, 0);

        if (qushiall == null){
            DialogUtils.ShowInformation(panel.loginSession.getErrorMessage());
            return;
        }

        pauseBetweenRequests();

        QuShiFenXiBean qushipc;

        panel.statusLabel.setText("正在采集趋势分析信息-PC...");
        qushipc = panel.loginSession.fetchTrend(startDate, endDate, itemCode, 1);

        if (qushipc == null){
            DialogUtils.ShowInformation(panel.loginSession.getErrorMessage());
            return;
        }

        pauseBetweenRequests();

        QuShiFenXiBean qushiwireless;

        panel.statusLabel.setText("正在采集趋势分析信息-无线...");
        qushiwireless = panel.loginSession.fetchTrend(startDate, endDate, itemCode, 2);

        if (qushiwireless == null){
            DialogUtils.ShowInformation(panel.loginSession.getErrorMessage());
            return;
        }

        pauseBetweenRequests();

        List<FangKeFenXiBean> pcFangKes = new ArrayList<FangKeFenXiBean>();
        List<FangKeFenXiBean> wirelessFangKes = new ArrayList<FangKeFenXiBean>();
        // Walks day by day while the day is before endDate, so endDate is excluded: with endDate
        // three days after startDate at the same time of day, exactly three days are fetched.
        Date iDate = startDate;
        
        while(iDate.before(endDate)){
            panel.statusLabel.setText("正在采集访客分析信息，PC，" + dateFormat.format(iDate));
            FangKeFenXiBean xinxi = panel.loginSession.fetchVisitorFeature(iDate, itemCode, 1);

            // A failed visitor fetch only leaves that day out; unlike the other fetches it does
            // not stop the collection.
            if (xinxi != null){
                pcFangKes.add(xinxi);
            }

            pauseBetweenRequests();

            panel.statusLabel.setText("正在采集访客分析信息，无线，" + dateFormat.format(iDate));
            xinxi = panel.loginSession.fetchVisitorFeature(iDate, itemCode, 2);

            if (xinxi != null){
                wirelessFangKes.add(xinxi);
            }

            // Adds 86400000 ms, one 24-hour day, keeping startDate's time of day.
            iDate = new Date(iDate.getTime() + 86400000L);
            pauseBetweenRequests();
        }
        
        List pcKeywords = new ArrayList();
        List wirelessKeywords = new ArrayList();
        iDate = startDate;

        while(iDate.before(endDate)){
            panel.statusLabel.setText("正在采集关键词效果分析信息，PC，" + dateFormat.format(iDate));
            // fetchKeywords reports the page count through this one-element array, and the loop
            // below reads pageTotal[0] after page 1. With a count of 3, pages 2 and 3 follow; a
            // count of 0 or 1 fetches no more pages.
            int[] pageTotal = new int[1];
            List currentKeywords = panel.loginSession.fetchKeywords(iDate, itemCode, 1, 1, pageTotal);
            
            if (currentKeywords == null){
                DialogUtils.ShowInformation(panel.loginSession.getErrorMessage());
                return;
            }else{
                pcKeywords.addAll(currentKeywords);
            }

            pauseBetweenRequests();

            // A failed page ends the collection, as a failed fetch above does, so nothing is
            // stored.
            int i = 2;
            while(i<=pageTotal[0]){
                panel.statusLabel.setText("正在采集关键词效果分析信息，PC，" + dateFormat.format(iDate) + "，" + i + "/" + pageTotal[0]);
                // The same array is passed again, so each page's reply can change the loop bound.
                currentKeywords = panel.loginSession.fetchKeywords(iDate, itemCode, 1, i, pageTotal);
                
                if (currentKeywords == null){
                    DialogUtils.ShowInformation(panel.loginSession.getErrorMessage());
                    return;
                }else{
                    pcKeywords.addAll(currentKeywords);
                }

                i++;
                pauseBetweenRequests();
            }

            // A fresh array keeps the PC page count from carrying over into the wireless loop.
            pageTotal = new int[1];
            panel.statusLabel.setText("正在采集关键词效果分析信息，无线，" + dateFormat.format(iDate));
            currentKeywords = panel.loginSession.fetchKeywords(iDate, itemCode, 2, 1, pageTotal);
            
            if (currentKeywords == null){
                DialogUtils.ShowInformation(panel.loginSession.getErrorMessage());
                return;
            }else{
                wirelessKeywords.addAll(currentKeywords);
            }

            pauseBetweenRequests();
            
            i = 2;
            while(i<=pageTotal[0]){
                panel.statusLabel.setText("正在采集关键词效果分析信息，无线，" + dateFormat.format(iDate) + "，" + i + "/" + pageTotal[0]);
                currentKeywords = panel.loginSession.fetchKeywords(iDate, itemCode, 2, i, pageTotal);

                if (currentKeywords == null){
                    DialogUtils.ShowInformation(panel.loginSession.getErrorMessage());
                    return;
                }else{
                    wirelessKeywords.addAll(currentKeywords);
                }

                i++;
                pauseBetweenRequests();
            }
            
            // No pause is needed here, because the day's last keyword fetch was already followed
            // by one.
            iDate = new Date(iDate.getTime() + 86400000L);
        }

        // Reached only when no fetch returned early; the channel argument 1 or 2 keeps the PC and
        // wireless lists apart, as in the fetches.
        panel.database.saveItemBaseInfo(baseInfo);
        panel.database.saveQuShiFenXi(qushiall);
        panel.database.saveQuShiFenXi(qushipc);
        panel.database.saveQuShiFenXi(qushiwireless);
        panel.database.saveVisitorAnalysis(itemCode, 1, pcFangKes);
        panel.database.saveVisitorAnalysis(itemCode, 2, wirelessFangKes);
        panel.database.saveKeywordEffects(itemCode, 1, pcKeywords);
        panel.database.saveKeywordEffects(itemCode, 2, wirelessKeywords);
    }

    private void pauseBetweenRequests()
    {
        try{
            // Waits 1500 ms plus a random share of 2000 ms, between 1.5 and just under 3.5
            // seconds; an interrupt ends the wait early and collection carries on.
            sleep((long) (1500 + Math.random() * 2000));
        }catch(InterruptedException ex){
        }
    }
}
