package app.math;

import da.v0_2;

import markdown.MathNode;

import va.f_2;

import xa.a_2;

import za.b_2;

public class MathDelimiters implements za.a_2 {
    @Override
    public char a() {
        return '$';
    }

    @Override
    public char i() {
        return '$';
    }

    @Override
    public boolean b(String before, String after, boolean leftFlanking, boolean rightFlanking, boolean lookBehind, boolean lookAhead, boolean inCode, boolean inMath) {
        // A dollar sign can open math only when it is left-flanking, whatever the surrounding
        // text.
        return leftFlanking;
    }

    @Override
    public boolean f(String before, String after, boolean leftFlanking, boolean rightFlanking, boolean lookBehind, boolean lookAhead, boolean inCode, boolean inMath) {
        // It can close only when right-flanking, so "$x$" pairs but "$ x $" does not.
        return rightFlanking;
    }

    @Override
    public int g() {
        return 1;
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public int c(b_2 open, b_2 close) {
        // Equal-length pairs only: one dollar on each side gives 1, two on each side gives 2, and
        // any other mix gives 0.
        if (open.length() == 1 && close.length() == 1) {
            return 1;
        } else if (open.length() == 2 && close.length() == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public v0_2 e(a_2 parser, b_2 delimiter) {
        return null;
    }

    /**
     * The length passed here is 1 or 2 from the rule above, so length 1 marks the node inline and
     * 2 marks it as display math.
     */
    @Override
    public void d(f_2 builder, f_2 source, int length) {
        // 区切りが1文字ならインライン数式
        builder.m(new MathNode(builder.l(length), lb.a_2.b, source.g(length), length == 1), source);
    }
}
