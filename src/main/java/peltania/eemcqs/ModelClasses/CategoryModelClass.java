package peltania.eemcqs.ModelClasses;

/**
 * One MCQ category: its name and the drawable resource id of its icon.
 */
public class CategoryModelClass {

    String categoryName;
    int categoryImage;

    public CategoryModelClass(String categoryName, int categoryImage) {
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryImage() {
        return categoryImage;
    }
}
