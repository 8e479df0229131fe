/*
 * Tests for the screenshot evaluation form. The main test goes from the video patrol page to the
 * form, picks a template and one question, names a rectifier and submits, then checks the new
 * record in the backend's "records" table. `tick` and `score` drive the question page: `tick`
 * expands a group if needed and taps a question, and `score` reads the running total. The question
 * selection is kept in static state on `QuestionSelectActivity`, which the form itself reads, so
 * every test starts by clearing it. `form()` opens the form directly from a model extra, for tests
 * that only need validation.
 */
package cn.lansatec.smartbusiness.application;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.item.AccountSettings;
import cn.lansatec.smartbusiness.model.item.UserSelectItem;
import cn.lansatec.smartbusiness.model.local.ReportData;
import cn.lansatec.smartbusiness.model.local.ScreenShotTestModel;
import cn.lansatec.smartbusiness.ui.application.EvaluationTemplateActivity;
import cn.lansatec.smartbusiness.ui.application.QuestionSelectActivity;
import cn.lansatec.smartbusiness.ui.application.RectifySelectActivity;
import cn.lansatec.smartbusiness.ui.application.ScreenshotTestActivity;
import cn.lansatec.smartbusiness.ui.application.VideoPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ScreenshotTest extends ApplicationFlow {

    /**
     * The selection is static, so one test's ticked questions would otherwise carry into the next
     * test's scores and submit checks.
     */
    @Before
    public void noQuestionsChosenYet() {
        QuestionSelectActivity.clearSelection();
    }

    /** Expands the third-level row and taps the question at this row of it. */
    private static void tick(QuestionSelectActivity page, int group, int question) {
        // A group's questions live in its nested `rv_child` list, which stays hidden until the
        // group row is tapped.
        RecyclerView questions = row(page, R.id.rv_template_third, group).findViewById(R.id.rv_child);
        if (questions.getVisibility() != View.VISIBLE) {
            // Tapping the folded group expands it, and the row may be rebound, so the nested list
            // is looked up again afterwards.
            click(row(page, R.id.rv_template_third, group));
            questions = row(page, R.id.rv_template_third, group).findViewById(R.id.rv_child);
        }
        click(row(questions, question));
    }

    /** The total under the lists (the question rows have their own tv_score). */
    private static String score(QuestionSelectActivity page) {
        // Searching the whole page for `tv_score` could hit a question row's own score, so the
        // lookup starts from `showFold`.
        return ((TextView) page.findViewById(R.id.showFold).findViewById(R.id.tv_score)).getText().toString();
    }

    private ScreenshotTestActivity form() {
        // The form reads this model from its "VIDEO_TEST_MODEL" extra, so it opens without going
        // through the video page.
        ScreenShotTestModel model = new ScreenShotTestModel();
        model.setDeviceName("s1");
        model.setScreenshotPath("南京路店");
        model.setTestName("南京路店-入口");
        model.setResult("JV-S1-01");
        return start(ScreenshotTestActivity.class, new Intent(app, ScreenshotTestActivity.class).putExtra("VIDEO_TEST_MODEL", model));
    }

    @Test
    public void filesAnEvaluationOfTheScreenshotWithTemplateQuestionsAndRectifier() {
        VideoPlayerActivity video = open(loginAs(ADMIN), R.string.video_patrol_shop, VideoPlayerActivity.class);
        VideoTest.waitForPlaying(video, 0);
        // Earlier started intents are dropped, so `startNext` finds the form that the screenshot
        // tap opens.
        forgetStartedActivities();
        click(video, R.id.tv_screenshot_test);
        ScreenshotTestActivity form = startNext(video, ScreenshotTestActivity.class);
        // The form names the store of the channel that was playing, which is the first one.
        assertEquals(VideoTest.channels(video).get(0).getNote(), text(form, R.id.tv_store_name));

        click(form, R.id.rl_question_select);
        QuestionSelectActivity questions = startNext(form, QuestionSelectActivity.class);
        // The default template has to load before switching, or the later wait could match the
        // first template's state.
        waitForText(questions, R.id.tv_default_template, "门店日常巡检");
        click(questions, R.id.tv_default_template);
        EvaluationTemplateActivity templates = startNext(questions, EvaluationTemplateActivity.class);
        waitForRows(templates, R.id.recyclerView, 2);
        click(row(templates, R.id.recyclerView, 1));
        // Tapping `tv_title` closes the template list and hands the choice back; the question page
        // then shows the new template name.
        click(templates, R.id.tv_title);
        waitForText(questions, R.id.tv_default_template, "陈列标准检查");
        // The anonymous `Condition` needs a final reference to the page.
        final QuestionSelectActivity t2 = questions;
        waitFor("the questions of the second template", new Condition() {
            @Override
            public boolean holds() {
                List<?> groups = adapter(t2, R.id.rv_template_third).getData();
                // The wait passes only once the list is replaced by the second template's single
                // group, whose item alias is "价签".
                return groups.size() == 1 && "价签".equals(((ReportData.ReportGroup) groups.get(0)).getItem().getAlias());
            }
        });
        tick(questions, 0, 0);
        // The one ticked question deducts 5, the same figure later stored as `testScore`.
        assertEquals("共1项 扣5分", score(questions));
        click(questions, R.id.back_view);
        // Going back hands the selection to the form, which shows the same total.
        assertEquals("共1项 扣5分", text(form, R.id.tv_score));

        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_rectify_person).getVisibility());
        click(form, R.id.rl_rectify_person);
        RectifySelectActivity people = startNext(form, RectifySelectActivity.class);
        // The picker should list every user whose "node" is store s1 in the backend.
        waitForRows(people, R.id.recyclerView, rows("users", "node", "s1").size());
        click(row(people, R.id.recyclerView, 1));
        // The item behind the tapped row is read so that the form text and the stored
        // `reformUserId` can be checked against it.
        UserSelectItem person = (UserSelectItem) adapter(people, R.id.recyclerView).getData().get(1);
        click(people, R.id.tv_right);
        assertEquals(person.getName() + "(" + person.getPosition() + ")", text(form, R.id.tv_rectify));

        // The count before submitting lets the wait below require exactly one new record.
        final int before = backend.table("records").size();
        final ScreenshotTestActivity submitted = form;
        click(form, R.id.tv_submit);
        waitFor("the record", new Condition() {
            @Override
            public boolean holds() {
                // The form must both finish and leave one more record; checking only one of the
                // two could pass before the save completes.
                return submitted.isFinishing() && backend.table("records").size() == before + 1;
            }
        });
        List<JsonObject> records = backend.table("records");
        // The newest record is the last one in the table.
        JsonObject record = records.get(records.size() - 1);
        assertEquals("t2", record.get("templateId").getAsString());
        assertEquals(5, record.get("testScore").getAsInt());
        assertEquals(2, record.get("status").getAsInt());
        assertEquals(person.getId(), record.get("reformUserId").getAsString());
        // Only checks that some image URL was stored with the record.
        assertTrue(record.get("imageUrls").getAsString().length() > 0);
    }

    @Test
    public void theDeductionIsTheSumOfTheTickedQuestions() {
        loginAs(ADMIN);
        QuestionSelectActivity page = start(QuestionSelectActivity.class, null);
        waitForText(page, R.id.tv_default_template, "门店日常巡检");
        waitForRows(page, R.id.rv_template_third, 1);
        tick(page, 0, 0);
        tick(page, 0, 1);
        // Ticking two questions of the first group gives 2 items and 8 points.
        assertEquals("共2项 扣8分", score(page));
        tick(page, 0, 0);
        // Tapping the first question again unticks it, and 8 − 3 leaves the second question's 3,
        // so the first question is worth 5.
        assertEquals("共1项 扣3分", score(page));
    }

    @Test
    public void submitNeedsAQuestionAndThePersonTheModeAsksFor() {
        loginAs(ADMIN);
        ScreenshotTestActivity form = form();
        // The form checks its input in a fixed order and shows one toast per missing part; no
        // record may be written along the way.
        int before = backend.table("records").size();
        click(form, R.id.tv_submit);
        waitForToast("请选择问题项");
        AccountSettings question = new AccountSettings();
        question.setNodeType(5);
        // A question is put straight into the static selection, skipping the question page, so the
        // next check is reached.
        QuestionSelectActivity.selectedItems.add(question);
        click(form, R.id.tv_submit);
        waitForToast("请指定整改人");
        // `img_check` switches the form to a mode that also asks for a copy recipient.
        click(form, R.id.img_check);
        click(form, R.id.tv_submit);
        waitForToast("请指定抄送人");
        assertEquals(before, backend.table("records").size());
    }
}
