#!/usr/bin/env python3
"""Builds the two databases in assets/ (run from src/main; the files are committed).

baza_centyle: the children's own database, empty: tables CHILD, MEASUREMENTS and POSITIONS.
centyle.db: the centile table GRAPH(GRAPH_TYPE, CENTILE, TIME_NUMBER, VALUE).

The centile figures are approximate: a few median figures per sex and measure, interpolated
linearly by age, spread by a fixed coefficient of variation for each measure. They are not a
clinical growth reference.
"""
import os
import sqlite3

CENTILES = {0.1: -3.090, 1.0: -2.326, 3.0: -1.881, 25.0: -0.674,
            75.0: 0.674, 97.0: 1.881, 99.0: 2.326, 99.9: 3.090}

# Median by age in months, for (measure, sex); measure 1 height cm, 2 weight kg, 3 BMI,
# 4 head circumference cm.
MEDIANS = {
    (1, 'boy'): [(0, 49.9), (3, 61.4), (6, 67.6), (12, 75.7), (24, 87.1), (36, 96.1), (60, 110.0),
                 (96, 128.0), (120, 138.5), (144, 149.5), (168, 163.5), (192, 173.5), (228, 176.5)],
    (1, 'girl'): [(0, 49.1), (3, 59.8), (6, 65.7), (12, 74.0), (24, 85.7), (36, 95.1), (60, 109.4),
                  (96, 127.0), (120, 138.0), (144, 151.0), (168, 160.0), (192, 162.5), (228, 163.5)],
    (2, 'boy'): [(0, 3.3), (3, 6.4), (6, 7.9), (12, 9.6), (24, 12.2), (36, 14.3), (60, 18.3),
                 (96, 25.5), (120, 32.0), (144, 40.0), (168, 53.0), (192, 63.0), (228, 69.0)],
    (2, 'girl'): [(0, 3.2), (3, 5.8), (6, 7.3), (12, 8.9), (24, 11.5), (36, 13.9), (60, 18.2),
                  (96, 25.5), (120, 33.0), (144, 41.5), (168, 50.0), (192, 54.0), (228, 56.5)],
    (3, 'boy'): [(0, 13.4), (3, 16.9), (6, 17.3), (12, 16.8), (24, 16.0), (36, 15.6), (60, 15.3),
                 (96, 16.0), (120, 17.0), (144, 18.0), (168, 19.5), (192, 20.8), (228, 22.0)],
    (3, 'girl'): [(0, 13.3), (3, 16.4), (6, 16.9), (12, 16.4), (24, 15.7), (36, 15.4), (60, 15.2),
                  (96, 16.0), (120, 17.1), (144, 18.4), (168, 20.0), (192, 20.8), (228, 21.5)],
    (4, 'boy'): [(0, 34.5), (3, 40.5), (6, 43.3), (12, 46.1), (24, 48.3), (36, 49.5), (60, 50.7),
                 (96, 52.0), (120, 52.7), (144, 53.3), (168, 54.5), (192, 55.5), (216, 56.0)],
    (4, 'girl'): [(0, 33.9), (3, 39.5), (6, 42.2), (12, 45.0), (24, 47.2), (36, 48.5), (60, 49.8)],
}
SPREAD = {1: 0.04, 2: 0.12, 3: 0.09, 4: 0.035}
DAYS_PER_MONTH = 30.4375


def median(points, month):
    for (m0, v0), (m1, v1) in zip(points, points[1:]):
        if m0 <= month <= m1:
            return v0 + (v1 - v0) * (month - m0) / (m1 - m0)
    return points[-1][1]


def graph_rows():
    for (measure, sex), points in MEDIANS.items():
        boy = sex == 'boy'
        # 4t-3 boys by week, 4t-2 boys by month, 4t-1 girls by week, 4t girls by month
        week_type = 4 * measure - (3 if boy else 1)
        month_type = 4 * measure - (2 if boy else 0)
        tables = [(week_type, range(0, 14), lambda w: w * 7 / DAYS_PER_MONTH),
                  (month_type, range(0, points[-1][0] + 1), lambda m: m)]
        for graph_type, times, to_month in tables:
            for centile, z in CENTILES.items():
                for time in times:
                    value = median(points, to_month(time)) * (1 + z * SPREAD[measure])
                    yield graph_type, centile, time, round(value, 2)


def build(path, script):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.executescript("CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');"
                     "INSERT INTO android_metadata VALUES ('en_US');" + script)
    return db


children = build('assets/baza_centyle', """
    CREATE TABLE CHILD (_ID INTEGER PRIMARY KEY AUTOINCREMENT, FIRST_NAME TEXT, LAST_NAME TEXT,
        DATE_OF_BIRTH TEXT, SEX INTEGER, PHOTO TEXT, LAST_DATA_UPDATE TEXT, CREATION_DATE TEXT);
    CREATE TABLE MEASUREMENTS (_ID INTEGER PRIMARY KEY AUTOINCREMENT, DATE TEXT, CHILD INTEGER,
        WEIGHT TEXT, HEIGHT TEXT, BMI TEXT, HEAD_CIRCUMFERENCE TEXT);
    CREATE TABLE POSITIONS (CHILD_ID INTEGER, POSITION INTEGER);
    PRAGMA user_version = 2;""")
children.close()

centiles = build('assets/centyle.db', """
    CREATE TABLE GRAPH (GRAPH_TYPE INTEGER, CENTILE REAL, TIME_NUMBER INTEGER, VALUE REAL);
    CREATE INDEX GRAPH_LOOKUP ON GRAPH (GRAPH_TYPE, CENTILE, TIME_NUMBER);""")
centiles.executemany("INSERT INTO GRAPH VALUES (?, ?, ?, ?)", graph_rows())
centiles.commit()
centiles.execute("VACUUM")
centiles.close()
