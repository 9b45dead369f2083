package com.zaldenix.frame;

import java.text.DecimalFormat;

import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.data.category.CategoryDataset;

final class CategoryLabelGenerator extends StandardCategoryItemLabelGenerator {

    CategoryLabelGenerator(KeywordEffectPanel keywordEffectPanel) {

    }

    private KeywordEffectPanel owner;

    /**
     * Label is the row key, a space, and the value with at most two decimals: row "A" with 3.14159
     * gives "A 3.14".
     */
    public String generateLabel(CategoryDataset paramCategoryDataset, int paramInt1, int paramInt2) {
        Object localObject1 = paramCategoryDataset.getRowKey(paramInt1);
        Object localObject2 = new DecimalFormat("0.##").format(paramCategoryDataset.getValue(paramInt1, paramInt2));

        return localObject1.toString() + " " + (String) localObject2;
    }
}
