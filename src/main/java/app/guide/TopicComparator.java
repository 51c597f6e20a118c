/*
 * Three comparators share one class, and key is cast according to mode. Mode 0 orders TopicModel
 * items by the number TopicActivity.extractNumber takes from their chapter names. Mode 1 orders
 * objects by a Ranking's rank and breaks ties by class name. Any other mode orders the
 * MaterialButtons of a toggle group.
 */
package app.guide;

import ranking.Ranking;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.torvarix.classsixguide.TopicActivity;
import com.torvarix.classsixguide.TopicModel;

import java.util.Comparator;

public final class TopicComparator implements Comparator {
    public final int mode;
    public final Object key;

    public TopicComparator(int mode, Object key) {
        this.mode = mode;
        this.key = key;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                TopicModel topicModel = (TopicModel) obj;
                TopicModel topicModel2 = (TopicModel) obj2;
                TopicActivity topicActivity = (TopicActivity) this.key;
                Integer chapter = TopicActivity.extractNumber(topicActivity, topicModel.getChapterName());
                Integer otherChapter = TopicActivity.extractNumber(topicActivity, topicModel2.getChapterName());
                // compareTo orders the extracted Integers by value, so a chapter yielding 2 sorts
                // before one yielding 10.
                return chapter == otherChapter ? 0 : chapter.compareTo(otherChapter);
            case 1:
                Ranking ordering = (Ranking) this.key;
                // Lower rank sorts first: ranks 3 and 7 give -4, so the first object comes first.
                int difference = ordering.rank(obj) - ordering.rank(obj2);
                // On equal ranks the class names decide, so objects of different classes get a
                // fixed order. Two objects of the same class and rank compare equal.
                return difference == 0 ? obj.getClass().getName().compareTo(obj2.getClass().getName()) : difference;
            default:
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.key;
                // Buttons order by checked state, then by pressed state, with false before true.
                // Their index in the group breaks any remaining tie, so distinct children never
                // compare equal.
                int result = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (result == 0 && (result = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()))) == 0) {
                    result = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
                }
                return result;
        }
    }
}
