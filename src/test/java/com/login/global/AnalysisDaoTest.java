/*
 * Checks AnalysisDao against an empty temporary folder. It checks that the db file is created,
 * that items are stored and loaded with their trend, visitor and keyword rows, and that deleting
 * one item removes only that item's rows. Two items with identical data are saved so the surviving
 * one shows the delete is keyed by item id.
 */
package com.login.global;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvemex.bean.FangKeFenXiBean;
import com.zalvemex.bean.GuanJianCiXiaoGuoBean;
import com.zalvemex.bean.ItemBaseInfoBean;
import com.zalvemex.bean.QuShiFenXiBean;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnalysisDaoTest {

    @TempDir
    static Path dir;

    @Test
    void storesLoadsAndDeletesAnItemOnAFreshFile() {
        // Set before getInstance so the db folder is created in the temporary folder, which the
        // next assertion checks.
        System.setProperty("user.dir", dir.toString());
        AnalysisDao dao = AnalysisDao.getInstance();
        assertTrue(new File(dir.toFile(), "db/dpfxds.db").isFile(), "the db folder and file are created");
        assertTrue(dao.loadItemBaseInfos().isEmpty());

        for (String id : new String[] {"1", "2"}) {
            ItemBaseInfoBean info = new ItemBaseInfoBean();
            info.setId(id);
            info.setKeyWord(new String[] {"连衣裙", "夏"});
            dao.saveItemBaseInfo(info);
            QuShiFenXiBean trend = new QuShiFenXiBean();
            trend.setItemId(id);
            trend.setDevice(2);
            trend.setItemUv(new int[] {3, 4});
            dao.saveQuShiFenXi(trend);
            // Visitor rows go under device 1 and keyword rows under device 2; the loads below use
            // the same device numbers.
            dao.saveVisitorAnalysis(id, 1, List.of(new FangKeFenXiBean()));
            GuanJianCiXiaoGuoBean keyword = new GuanJianCiXiaoGuoBean();
            keyword.setKeyword("连衣裙 夏");
            dao.saveKeywordEffects(id, 2, List.of(keyword));
        }

        assertEquals(2, dao.loadItemBaseInfos().size());
        assertArrayEquals(new int[] {3, 4}, dao.loadQuShiFenXi("1", 2).getItemUv());
        // Trend rows are keyed by item and device, so device 1 finds nothing although device 2 of
        // the same item has a row.
        assertNull(dao.loadQuShiFenXi("1", 1), "another device has no row");
        assertEquals(1, dao.loadVisitorAnalysis("1", 1).size());
        assertEquals("连衣裙 夏", ((GuanJianCiXiaoGuoBean) dao.loadKeywordEffects("1", 2).get(0)).getKeyword());

        // After the delete, loads for the removed item give null rather than empty lists, as the
        // assertions below expect.
        dao.deleteByItemId("1");
        assertEquals("2", ((ItemBaseInfoBean) dao.loadItemBaseInfos().get(0)).getId());
        assertEquals(1, dao.loadItemBaseInfos().size());
        assertNull(dao.loadQuShiFenXi("1", 2));
        assertNull(dao.loadVisitorAnalysis("1", 1));
        assertNull(dao.loadKeywordEffects("1", 2));
        assertEquals(1, dao.loadKeywordEffects("2", 2).size(), "the other item keeps its rows");
    }
}
