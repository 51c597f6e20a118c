/*
 * Routes dashboard button clicks by mode. The targets are the store page, a share sheet, two
 * external links with a toast fallback, an about toast, completing a downloaded update, three
 * subject lists and a PDF viewer. Each branch reads only the held activity and starts an intent or
 * shows a toast, and no branch keeps state between clicks. Before it is sent, the share branch
 * removes the common leading indentation from a multi-line message and drops its blank first and
 * last lines.
 */
package app.guide;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.torvarix.classsixguide.DashActivity;
import com.torvarix.classsixguide.SubjectsActivity;
import com.torvarix.classsixguide.ViewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DashClickListener implements View.OnClickListener {
    public final int mode;
    public final DashActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The exit dialog's Rate us button takes the same action through
                // DashDialogClickListener.
                this.activity.openPlayStore();
                return;
            }
            case 1: {
                DashActivity dashActivity2 = this.activity;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The literal starts and ends with blank lines, and each content line is indented
                // by 8 spaces. The package name is inserted so the store link points at this app.
                String shareText = "\n        🎯 Class 6 Students – Get all your subject-wise notes, Q&A, and important diagrams in one powerful app!\n        Perfect for exam preparation and smart learning.\n\n        Download now:\n        https://play.google.com/store/apps/details?id=" + dashActivity2.getPackageName() + "\n    ";
                // Remove the common indentation and the blank first and last lines
                Iterator lineIterator = kotlin.text.StringsKt.lineSequence(shareText).iterator();
                // Collects the lines into a list, with shared empty or single-element lists for
                // zero or one line; lineSequence splits on \n, \r\n and \r.
                List lines;
                if (!lineIterator.hasNext()) {
                    lines = java.util.Collections.EMPTY_LIST;
                } else {
                    Object firstLine = lineIterator.next();
                    if (!lineIterator.hasNext()) {
                        lines = java.util.Collections.singletonList(firstLine);
                    } else {
                        ArrayList allLines = new ArrayList<>();
                        allLines.add(firstLine);
                        while (lineIterator.hasNext()) {
                            allLines.add(lineIterator.next());
                        }
                        lines = allLines;
                    }
                }
                // A line made only of whitespace or space characters is kept out of the indent
                // calculation, so the empty spacer line before the download line does not pull the
                // minimum down to 0.
                ArrayList nonBlankLines = new ArrayList<>();
                for (Object line : lines) {
                    String text = (String) line;
                    for (int i = 0; i < text.length(); i++) {
                        char ch = text.charAt(i);
                        if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                            nonBlankLines.add(line);
                            break;
                        }
                    }
                }
                // Each indent is the index of the first non-blank character. Example: the eight
                // spaces before the download heading give 8.
                ArrayList indents = new ArrayList<>(nonBlankLines.size());
                int size = nonBlankLines.size();
                for (int n = 0; n < size; n++) {
                    String text = (String) nonBlankLines.get(n);
                    int length = text.length();
                    int indent = -1;
                    for (int i = 0; i < length; i++) {
                        char ch = text.charAt(i);
                        if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                            indent = i;
                            break;
                        }
                    }
                    if (indent == -1) {
                        indent = text.length();
                    }
                    indents.add(Integer.valueOf(indent));
                }
                Iterator indentIterator = indents.iterator();
                Comparable minIndent;
                // Takes the minimum indent over the non-blank lines; with none it stays null and
                // becomes 0 below. Every content line here has 8 spaces, so commonIndent is 8.
                if (!indentIterator.hasNext()) {
                    minIndent = null;
                } else {
                    minIndent = (Comparable) indentIterator.next();
                    while (indentIterator.hasNext()) {
                        Comparable candidate = (Comparable) indentIterator.next();
                        if (minIndent.compareTo(candidate) > 0) {
                            minIndent = candidate;
                        }
                    }
                }
                Integer minIndentValue = (Integer) minIndent;
                int commonIndent = minIndentValue != null ? minIndentValue : 0;
                int lastIndex = lines.size() - 1;
                ArrayList trimmedLines = new ArrayList<>();
                int index = 0;
                for (Object line : lines) {
                    int nextIndex = index + 1;
                    // index counts lines from 0; a negative value would mean int overflow, and
                    // that raises an exception instead of mislabelling lines.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    String text = (String) line;
                    String trimmed = null;
                    boolean dropLine = false;
                    // Only the first and last lines can be dropped, and only when blank. Here the
                    // leading empty line and the trailing four-space line both go, while the inner
                    // empty line stays.
                    if (index == 0 || index == lastIndex) {
                        dropLine = true;
                        for (int i = 0; i < text.length(); i++) {
                            char ch = text.charAt(i);
                            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                                dropLine = false;
                                break;
                            }
                        }
                    }
                    if (!dropLine) {
                        if (commonIndent < 0) {
                            throw new IllegalArgumentException("Requested character count " + commonIndent + " is less than zero.");
                        }
                        // Removes min(commonIndent, length) characters, so a line shorter than the
                        // indent, like the inner empty line, becomes empty instead of failing in
                        // substring.
                        int start = text.length();
                        if (commonIndent <= start) {
                            start = commonIndent;
                        }
                        trimmed = text.substring(start);
                    }
                    if (trimmed != null) {
                        trimmedLines.add(trimmed);
                    }
                    index = nextIndex;
                }
                // Joins the kept lines with \n and no trailing newline, so the message begins with
                // the emoji line and ends with the store link.
                StringBuilder builder = new StringBuilder(shareText.length());
                builder.append((CharSequence) "");
                int count = 0;
                for (Object part : trimmedLines) {
                    if (++count > 1) {
                        builder.append((CharSequence) "\n");
                    }
                    if (part == null || part instanceof CharSequence) {
                        builder.append((CharSequence) part);
                    } else if (part instanceof Character) {
                        builder.append(((Character) part).charValue());
                    } else {
                        builder.append((CharSequence) part.toString());
                    }
                }
                builder.append((CharSequence) "");
                // The message travels as EXTRA_TEXT; createChooser lets the user pick the sending
                // app each time.
                intent.putExtra("android.intent.extra.TEXT", builder.toString());
                intent.putExtra("android.intent.extra.SUBJECT", "Share with friends");
                dashActivity2.startActivity(Intent.createChooser(intent, "Share using"));
                return;
            }
            case 2: {
                DashActivity dashActivity3 = this.activity;
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://m.me/examplepage"));
                // startActivity throws when no app can open the link, and the catch turns that
                // into a toast instead of a crash.
                try {
                    dashActivity3.startActivity(intent2);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(dashActivity3, "Facebook app not installed", 0).show();
                    return;
                }
            }
            case 3: {
                DashActivity dashActivity4 = this.activity;
                Toast.makeText(dashActivity4, "Made with ❤️ by Example Studio", 0).show();
                return;
            }
            case 4: {
                DashActivity dashActivity5 = this.activity;
                // Same pattern as case 2: open a link, and show a toast if no app can handle it.
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("https://whatsapp.com/channel/ExampleChannel"));
                try {
                    dashActivity5.startActivity(intent3);
                    return;
                } catch (Exception unused2) {
                    Toast.makeText(dashActivity5, "WhatsApp not installed", 0).show();
                    return;
                }
            }
            case 5: {
                // Reached from the RESTART action on the snackbar that DashCallback mode 0 shows;
                // a new manager is created just for this call.
                DashActivity dashActivity6 = this.activity;
                // Complete the downloaded in-app update
                AppUpdateManagerFactory.create(dashActivity6).completeUpdate();
                return;
            }
            case 6: {
                DashActivity dashActivity7 = this.activity;
                // Modes 6, 7 and 8 all open SubjectsActivity with the same class label and differ
                // only in the type extra (bookQnA, bookChapters or notes) and the toolbar title.
                Intent intent4 = new Intent(dashActivity7, (Class<?>) SubjectsActivity.class);
                intent4.putExtra("type", "bookQnA");
                intent4.putExtra("class", "Class 6");
                intent4.putExtra("toolbarText", "Questions and Answers");
                dashActivity7.startActivity(intent4);
                return;
            }
            case 7: {
                DashActivity dashActivity8 = this.activity;
                Intent intent5 = new Intent(dashActivity8, (Class<?>) SubjectsActivity.class);
                intent5.putExtra("type", "bookChapters");
                intent5.putExtra("class", "Class 6");
                intent5.putExtra("toolbarText", "Books (Chapter Wise)");
                dashActivity8.startActivity(intent5);
                return;
            }
            case 8: {
                DashActivity dashActivity9 = this.activity;
                Intent intent6 = new Intent(dashActivity9, (Class<?>) SubjectsActivity.class);
                intent6.putExtra("type", "notes");
                intent6.putExtra("class", "Class 6");
                intent6.putExtra("toolbarText", "Notes (Chapter Wise)");
                dashActivity9.startActivity(intent6);
                return;
            }
            default: {
                DashActivity dashActivity10 = this.activity;
                // Any mode other than 0 to 8 opens ViewActivity with a fixed pdfUrl extra.
                Intent intent7 = new Intent(dashActivity10, (Class<?>) ViewActivity.class);
                intent7.putExtra("pdfUrl", "https://drive.google.com/file/d/EXAMPLE_FILE_ID/view?usp=drive_link");
                dashActivity10.startActivity(intent7);
                return;
            }
        }
    }

    /**
     * The mode stays fixed for the listener's life, so each button needs its own instance.
     */
    public DashClickListener(DashActivity dashActivity, int i5) {
        this.mode = i5;
        this.activity = dashActivity;
    }
}
