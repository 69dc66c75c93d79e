/*
 * An edit text that treats each mention, an "@" word followed by whitespace, as one unit. The
 * cursor cannot rest inside a mention, and backspace first selects the whole mention, then deletes
 * it. After every text change refreshMentions rebuilds the list of mention ranges.
 * onSelectionChanged snaps selections out of those ranges, and the input connection wrapper
 * intercepts delete keys. selectionLocked and activeMention carry state from the first backspace,
 * which selects, to the second, which deletes.
 */
package com.telnemex.pptdaka.common.widget.richText;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.telnemex.pptdaka.common.widget.richText.span.MentionSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionEditText extends AppCompatEditText {
    /**
     * Character range of one mention, with start inclusive and end exclusive.
     */
    private class Mention {
        int start;
        int end;
        public Mention(int s, int e) {
            start = s;
            end = e;
        }

        public boolean overlaps(int s, int e) {
            // Strict bounds: a selection edge exactly on start or end does not count, so a cursor
            // just before or after a mention is left alone.
            return (s > start && s < end) || (e > start && e < end);
        }

        public boolean contains(int s, int e) {
            return start <= s && end >= e;
        }

        public boolean exactMatch(int s, int e) {
            // Also matches the reversed range, because the delete handler selects a mention from
            // end to start.
            return (start == s && end == e) || (start == e && end == s);
        }

        public int snapTo(int s) {
            // Snaps to the nearer edge, with ties going to end. For a mention from 4 to 10, offset
            // 7 gives diff 3 - 3 = 0 and returns 10; offset 6 gives 2 - 4 = -2 and returns 4.
            int diff = s - start - (end - s);
            return diff >= 0 ? end : start;
        }
    }

    private class MentionInputConnection extends InputConnectionWrapper {

        private EditText editText;

        public MentionInputConnection(InputConnection target, boolean mutable, MentionEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    int start = editText.getSelectionStart();
                    int end = editText.getSelectionEnd();

                    Mention mention = findMention(start, end);
                    if (mention == null) {
                        selectionLocked = false;
                        return super.sendKeyEvent(event);
                    } else if (selectionLocked || start == mention.start) {
                        selectionLocked = false;
                        return super.sendKeyEvent(event);
                    } else {
                        // The first backspace inside a mention or at its end selects the whole
                        // mention, from end to start, and consumes the key. The next backspace
                        // then deletes that selection.
                        selectionLocked = true;
                        activeMention = mention;
                        setSelection(mention.end, mention.start);
                        return true;
                    }
                } else {
                    return super.sendKeyEvent(event);
                }
            } else {
                return super.sendKeyEvent(event);
            }
        }

        @Override
        public boolean deleteSurroundingText(int before, int after) {
            if (before == 1 && after == 0) {
                // Routes a single-character backward delete from the IME through sendKeyEvent, so
                // the mention handling above applies to it too.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else if (before < 0 && after == 0) {
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();

                if (start == end) {
                    setSelection(start - before, start - before);
                    super.deleteSurroundingText(-before, after);
                }
            }
            return super.deleteSurroundingText(before, after);
        }
    }


    protected List<Mention> mentions;
    protected Pattern mentionPattern;
    protected Pattern plainPattern;
    private boolean selectionLocked;
    private Mention activeMention;

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Wraps the framework connection so that IME deletions pass through the mention checks.
        return new MentionInputConnection(inputConnection, true, this);
    }



    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Rebuilds the mention list from the whole text on every change, whatever range actually
        // changed.
        refreshMentions();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Skips the selection set by the first backspace, so it is neither unlocked nor snapped
        // back out.
        if (activeMention != null && activeMention.exactMatch(selStart, selEnd)) {
            return;
        }

        Mention mention = findMention(selStart, selEnd);
        // A cursor placed at a mention's end clears the lock, so the next backspace selects the
        // mention again instead of deleting it.
        if (mention != null && mention.end == selEnd) {
            selectionLocked = false;
        }

        Mention overlappedMention = findOverlappingMention(selStart, selEnd);
        if (overlappedMention == null) {
            return;
        }

        if (selStart == selEnd) {
            int justifiedPosition = overlappedMention.snapTo(selStart);
            // A caret inside a mention jumps to the nearer edge, as computed by snapTo.
            setSelection(justifiedPosition);
        } else {
            // A range selection with an edge strictly inside a mention is widened to the mention's
            // bound on that side.
            if (selEnd < overlappedMention.end) {
                setSelection(selStart, overlappedMention.end);
            }

            if (selStart > overlappedMention.start) {
                setSelection(overlappedMention.start, selEnd);
            }
        }
    }

    /**
     * Does nothing until init has set mentions and the patterns.
     */
    private void refreshMentions() {
        // Any text change ends a pending select-then-delete sequence.
        selectionLocked = false;

        if (mentions == null || mentionPattern == null || plainPattern == null) {
            return;
        }

        if (mentions != null) {
            mentions.clear();
        }

        Editable text = getText();
        if (text == null || TextUtils.isEmpty(text.toString())) {
            return;
        }

        int length = getText().length();
        Spannable span = getText();
        if (span instanceof SpannableStringBuilder) {
            String rawText = text.toString();
            Matcher matcher = plainPattern.matcher(rawText);
            int matchFrom = -1;
            while (matcher.find()) {
                String word = matcher.group();
                int start = matchFrom == -1 ? rawText.indexOf(word) : rawText.indexOf(word, matchFrom);
                matchFrom = start + word.length();
            }
        } else {
            // For other Spannable text, ranges come from the MentionSpan objects already attached
            // to it.
            MentionSpan[] existingSpans = span.getSpans(0, length, MentionSpan.class);
            for (MentionSpan existingSpan : existingSpans) {
                mentions.add(new Mention(span.getSpanStart(existingSpan), span.getSpanEnd(existingSpan)));
            }
        }


        String rawText = text.toString();
        // Each match needs a trailing whitespace character, which becomes part of the range. In
        // "hi @amy x", the match "@amy " gives start 3 and end 8.
        Matcher matcher = mentionPattern.matcher(rawText);
        int matchFrom = -1;
        while (matcher.find()) {
            String word = matcher.group();
            // Searching from the end of the previous match keeps repeated identical mentions from
            // all mapping to the first occurrence.
            int start = matchFrom == -1 ? rawText.indexOf(word) : rawText.indexOf(word, matchFrom);
            matchFrom = start + word.length();
            mentions.add(new Mention(start, matchFrom));
        }
    }

    protected Mention findMention(int start, int end) {
        if (mentions == null) {
            return null;
        }

        for (Mention mention : mentions) {
            // Returns the first mention in list order whose range holds the whole selection, edges
            // included, so a caret at either end counts.
            if (mention.contains(start, end)) {
                return mention;
            }
        }
        return null;
    }

    private Mention findOverlappingMention(int start, int end) {
        if (mentions == null) {
            return null;
        }

        for (Mention mention : mentions) {
            if (mention.overlaps(start, end)) {
                return mention;
            }
        }
        return null;
    }

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A mention is "@" and a name closed by a space, so the text typed after it is not part of
     * it. The TextView constructor may report a text change before this runs.
     */
    private void init() {
        mentions = new ArrayList<>();
        mentionPattern = Pattern.compile("@[^\\s@]+\\s");
        plainPattern = Pattern.compile("@[^\\s@]+");
        refreshMentions();
    }
}
