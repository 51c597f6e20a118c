/*
 * Checks how QueryComparator and TopicComparator order lists, each test building fresh inputs and
 * asserting the sorted result. QueryComparator mode 0 orders category titles by a given title
 * list. Mode 1 orders documents by a list of order entries and throws when that list holds only
 * the field entry. TopicComparator mode 0 orders chapter names by their number.
 */
package app.guide;

import static org.junit.Assert.*;

import com.torvarix.classsixguide.CategoryModel;
import com.torvarix.classsixguide.TopicModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;

public class ComparatorsTest {
    /**
     * Puts the key under the prefix c/ and pairs it with a JSON object whose field n holds the
     * given value; tests read results back by that prefixed path.
     */
    private static C3.l_2 document(String key, int n) throws Exception {
        return new C3.l_2(new C3.k_2("c/" + key), new V3.k0_2(new JSONObject().put("n", n)));
    }

    @Test
    public void categoriesFollowTheListedTitles() {
        List<CategoryModel> models = new ArrayList<>();
        for (String title : new String[] {"English", "Maths", "Science"}) {
            models.add(new CategoryModel(title));
        }
        // Listed titles come first, in list order (Science, then English); Maths is not listed and
        // sorts after both.
        models.sort(new QueryComparator(0, Arrays.asList("Science", "English")));
        assertEquals("Science", models.get(0).getCatTitle());
        assertEquals("English", models.get(1).getCatTitle());
        assertEquals("Maths", models.get(2).getCatTitle());
    }

    @Test
    public void documentsFollowTheOrderBys() throws Exception {
        // The expected order puts c (n=2) first, then breaks the n=1 tie between b and a by path,
        // so a comes before b.
        List<C3.l_2> docs = new ArrayList<>(Arrays.asList(document("b", 1), document("c", 2), document("a", 1)));
        docs.sort(new QueryComparator(1, Arrays.asList(new z3.s_2(-1, new C3.k_2("n")), new z3.s_2(1, C3.k_2.x))));
        assertEquals("c/c", docs.get(0).a.path);
        assertEquals("c/a", docs.get(1).a.path);
        assertEquals("c/b", docs.get(2).a.path);
        // This document has no n field, and comparing on n throws IllegalStateException instead of
        // placing it first or last.
        C3.l_2 empty = new C3.l_2(new C3.k_2("c/d"), new V3.k0_2(new JSONObject()));
        QueryComparator byN = new QueryComparator(1, Arrays.asList(new z3.s_2(1, new C3.k_2("n")), new z3.s_2(1, C3.k_2.x)));
        assertThrows(IllegalStateException.class, () -> byN.compare(docs.get(0), empty));
    }

    @Test
    public void documentOrderNeedsTheKey() {
        assertThrows(IllegalArgumentException.class, () -> new QueryComparator(1, Arrays.asList(new z3.s_2(1, new C3.k_2("n")))));
    }

    @Test
    public void topicsSortByTheirChapterNumber() {
        List<TopicModel> topics = new ArrayList<>();
        for (String key : new String[] {"Intro", "Chapter 10", "Chapter 2"}) {
            topics.add(new TopicModel(key, "", "", ""));
        }
        // Chapter numbers compare as numbers, so 2 comes before 10, where string order would put
        // 10 first; Intro has no number and sorts last.
        topics.sort(new TopicComparator(0, null));
        assertEquals("Chapter 2", topics.get(0).getChapterName());
        assertEquals("Chapter 10", topics.get(1).getChapterName());
        assertEquals("Intro", topics.get(2).getChapterName());
    }
}
