package f2;

import j2.f_2;

/**
 * Stand-in for Room's shared statement adapters (short name f2.d_2, kind 1 the insertion adapter,
 * kind 0 the update/delete adapter): compiles c() on the database and binds entities with e().
 */
public abstract class d_2 {
    public final r_2 database;
    public final int kind;

    protected d_2(r_2 database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    /** createQuery */
    public abstract String c();

    /** bind */
    public abstract void e(f_2 statement, Object value);

    /** acquire */
    public final f_2 a() {
        return new f_2(database.database().compileStatement(c()));
    }

    /** release */
    public final void d(f_2 statement) {
        statement.statement.close();
    }

    /** insert */
    public final void f(Object value) {
        f_2 statement = a();
        try {
            e(statement, value);
            statement.statement.executeInsert();
        } finally {
            d(statement);
        }
    }
}
