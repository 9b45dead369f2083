/*
 * Builds each category item label as the row key, a space, then the value with at most two
 * decimals and no trailing zeros; for example, row key A with value 3.456 gives "A 3.46".
 */
package com.zaldenix.frame;

import java.text.DecimalFormat;

import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.data.category.CategoryDataset;

final class CategoryLabelGenerator extends StandardCategoryItemLabelGenerator {

    CategoryLabelGenerator(KeywordEffectPanel keywordEffectPanel) {

    }

    private KeywordEffectPanel owner;

    public String generateLabel(CategoryDataset dataset, int row, int column) {
        Comparable rowKey = dataset.getRowKey(row);
        // DecimalFormat accepts only numbers here, so a null cell value makes format throw
        // IllegalArgumentException rather than produce a label.
        String value = new DecimalFormat("0.##").format(dataset.getValue(row, column));

        return rowKey.toString() + " " + value;
    }
}
