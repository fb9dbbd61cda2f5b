package peltania.eemcqs.ModelClasses;

/**
 * One quiz set. categoryId holds the name of the category the set belongs to, and totalQuestions
 * the number of its questions as text.
 */
public class SubCategoryModelClass {

    String categoryId;
    String subCategoryName;
    String totalQuestions;

    public SubCategoryModelClass(String categoryId, String subCategoryName, String totalQuestions) {
        this.categoryId = categoryId;
        this.subCategoryName = subCategoryName;
        this.totalQuestions = totalQuestions;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }
}
